/*
 * Application injection hook, implemented by the singleton component and called from
 * Hilt_SCApplication.onCreate.
 */
package gg.beltaza;

public interface SCApplication_GeneratedInjector {
  void injectSCApplication( gg.beltaza.SCApplication SCApplication);
}
