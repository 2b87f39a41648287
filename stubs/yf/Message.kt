// Stand-in for Firebase Messaging's client-event message under a shrunk package (not available
// here).
package yf

class Message
