// Stand-in for the Facebook SDK's internal check whether in-app purchases are logged
// automatically (shrunk name); here they never are.
package k7;

public class f_2 {
    public static boolean a() {
        return false;
    }
}
