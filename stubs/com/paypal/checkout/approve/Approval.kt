// Stand-in for the checkout SDK's approval of an order by the buyer.
package com.paypal.checkout.approve

class ApprovalData(val orderId: String?, val payerId: String?, val paymentId: String?)

class Approval(val data: ApprovalData)

fun interface OnApprove {
    fun onApprove(approval: Approval)
}
