package app.settings;

/** Hilt base of the settings fragment. */
public abstract class BaseFragment extends base.BaseFragment {
}
