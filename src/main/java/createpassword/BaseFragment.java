package createpassword;

/** Hilt base of the create password fragment. */
public abstract class BaseFragment extends base.BaseFragment {
}
