// Stand-in for a service-loaded factory interface under a shrunk package (the SDK is not
// available here).
package rp

interface GooglePayBinding
