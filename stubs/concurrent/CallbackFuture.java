// Stand-in for a callback-to-future adapter under a facade name (its origin SDK is not available
// here): a completer whose this$0 takes the result or the failure.
package concurrent;

public class CallbackFuture {
    public Object result;
    public Throwable failure;

    public void set(Object value) {
        result = value;
    }

    public void setException(Throwable t) {
        failure = t;
    }

    public static class Completer {
    }

    public static class CompleterImpl extends Completer {
        public CallbackFuture this$0;
    }
}
