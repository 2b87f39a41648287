// Stand-in for the launch-arguments type of an outside payment SDK (not available here).
package app.launch

class LaunchArgs
