/*
 * The int argument is ignored, and the class has no fields or build method, so constructing it
 * configures nothing.
 */
package gg.beltaza;

/**
 * Builder of the application component. Hilt_SCApplication constructs it and then builds the
 * component straight from its context module, so it holds nothing.
 */
public final class DaggerSCApplication_HiltComponents_SingletonC$Builder {
  public DaggerSCApplication_HiltComponents_SingletonC$Builder(int unused) {
  }
}
