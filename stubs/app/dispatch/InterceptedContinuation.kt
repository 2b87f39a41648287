// Stand-in for the intercepted-continuation type that the coroutine interface copies name (an SDK
// internal, not available here).
package app.dispatch

interface InterceptedContinuation
