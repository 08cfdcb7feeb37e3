/*
 * Launches the native PayPal checkout on Android for an order id that Flutter passes in, and
 * reports the outcome back to Flutter. startCheckout reads the client id, order id, currency code
 * and production flag from a creation map, calls setConfig on the PayPal SDK, then starts
 * checkout. Approval, cancel and error each come back on one method channel under their own method
 * name. onMethodCall answers every incoming call with "Android".
 */
package app.cardinal

import android.app.Application
import android.content.Context
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** PayPalCheckoutPlugin */
class PayPalCheckoutPlugin : MethodCallHandler {
    companion object {

        const val channelName = "plugins.flutter.io/paypal_checkout"

        const val clientIdKey = "clientId"
        const val orderIdKey = "orderId"
        const val currencyCodeKey = "currencyCode"
        const val isProductionKey = "isProduction"

        const val successMethod = "paypalSuccess"
        const val errorMethod = "paypalError"
        const val cancelMethod = "paypalCancel"

        fun startCheckout(creationParams: Map<String, Any>,
                          messenger: BinaryMessenger,
                          context: Context) {
            val channel = MethodChannel(messenger, channelName)

            // Each cast throws if its key is missing or holds another type, so bad parameters fail
            // before the SDK is configured.
            val clientId = creationParams[clientIdKey] as String
            val orderId = creationParams[orderIdKey] as String
            // valueOf needs the exact name of a CurrencyCode constant and throws
            // IllegalArgumentException for any other text.
            val currencyCode =
                CurrencyCode.valueOf(creationParams[currencyCodeKey] as String)
            val isProduction = creationParams[isProductionKey] as Boolean


            val config = CheckoutConfig(
                application = context.applicationContext as Application,
                clientId = clientId,
                environment = if (isProduction) Environment.LIVE else Environment.SANDBOX,
                currencyCode = currencyCode,
                settingsConfig = SettingsConfig(
                    loggingEnabled = true
                ),
                returnUrl = "${context.applicationInfo.packageName}://paypalpay"
            )

            PayPalCheckout.setConfig(
                config = config
            )

            // No new order is created here; the callback only attaches the order id that was
            // passed in.
            PayPalCheckout.start(CreateOrder { createOrder ->
                createOrder.set(
                    orderId = orderId
                )
            },
                onApprove = OnApprove {
                    sendApprovalResult(approval = it, channel = channel)
                },
                onCancel = OnCancel {
                    sendCancelResult(channel = channel)
                },
                onError = OnError { errorInfo ->
                    sendErrorResult(errorInfo = errorInfo, channel = channel)
                })
        }

        private fun sendApprovalResult(approval: Approval,
                                       channel: MethodChannel) {
            // Only approval sends arguments: a map of order, payer and payment ids, any of which
            // may be null.
            channel.invokeMethod(successMethod, LinkedHashMap<String, Any?>().apply {
                this["orderId"] = approval.data.orderId
                this["payerId"] = approval.data.payerId
                this["paymentId"] = approval.data.paymentId
            })
        }

        private fun sendCancelResult(channel: MethodChannel) {
            channel.invokeMethod(cancelMethod, null)
        }

        private fun sendErrorResult(errorInfo: ErrorInfo,
                                    channel: MethodChannel) {
            // Dart receives only the method name, because the argument is null.
            channel.invokeMethod(errorMethod, null)
        }

    }


    /**
     * The reply is the same whatever method name the call carries.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        result.success("Android")
    }
}
