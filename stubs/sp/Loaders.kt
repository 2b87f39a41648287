// Stand-ins for service-loaded implementations under a shrunk package (the SDK is not available
// here).
package sp

import rp.GooglePayBinding
import wp.m_2

class LoaderEntry : GooglePayBinding

class a_2 : m_2
