// Stand-in for the result type of an outside SDK's supplier interface (not available here).
package results

class SupplierResult
