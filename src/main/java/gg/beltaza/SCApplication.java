package gg.beltaza;

/**
 * The application named in the manifest. Hilt_SCApplication supplies its component.
 */
public class SCApplication extends Hilt_SCApplication {
}
