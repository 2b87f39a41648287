/*
 * Holds two untyped lists of Flutter view and surface-view references.
 */
package app.flutter.views

class FlutterViewReferences (val flutterViewReferences: ArrayList<*>,val flutterSurfaceViewReferences: ArrayList<*>) {
}
