package app.ui.gamelist;

/** Injects the dependencies of the game list fragment. */
public interface GameListEntryPoint {

    /**
     * Called once per fragment by HiltBaseFragment after casting its generated component to this
     * type.
     */
    void inject();
}
