// Stand-in for a service-loaded interface under a shrunk package (the SDK is not available here).
package wp

interface m_2
