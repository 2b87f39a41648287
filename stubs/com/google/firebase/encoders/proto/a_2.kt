// Stand-in for a Firebase proto-encoder type under its shrunk name (not available here).
package com.google.firebase.encoders.proto

class a_2
