package productdetails;

/** Injects the dependencies of the product details fragment. */
public interface ProductDetailsFragmentInjector {
    void inject();
}
