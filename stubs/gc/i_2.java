// Stand-in for json-smart's JsonReader as shaded and shrunk inside an SDK (that copy is not
// available here); JsonObjectWriter only constructs it.
package gc;

public class i_2 {
}
