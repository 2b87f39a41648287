// Stand-in for Stripe's form item spec base class (the Stripe SDK is not available here).
package ui.phone

abstract class FormSpec
