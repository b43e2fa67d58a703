/*
 * Collects the product details passed to its constructor into one Order, shows the price and two
 * payment choices in a bottom sheet, and on the buy button hands that Order to
 * jumpTusPurchaseActivity. Tapping any view in a choice group sets isSelectAliPay, which both
 * redraws the two select icons and decides the checkout path. When isSelectAliPay is false,
 * checkout first checks that the WX client is installed and recent enough, and shows a
 * ButtonDialog notice instead if that check fails.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.Order
import lanbetra.brainwavestus.ui.activity.TusPurchaseActivity
import lanbetra.brainwavestus.utils.FormatPrice
import lanbetra.brainwavestus.utils.jumpTusPurchaseActivity

class PayDialog(
    context: Context,
    price: String,
    buyType: Int,
    englishName: String,
    describe: String,
    googlePayId: String,
    dollarId: Int = -1,
    payTime: Long = 0L,
    expiresTime: Long = 0L
) : Dialog(context, R.style.BottomShowDialog), View.OnClickListener {
    private val order = Order()
    /**
     * True selects the iv_google_pay group of views and false the iv_paypal group; it starts true,
     * so buying without touching a choice takes the true path.
     */
    private var isSelectAliPay = true

    init {
        order.buyType = buyType
        order.describe = describe
        order.englishName = englishName
        order.googlePayId = googlePayId
        order.dollarId = dollarId
        order.payTime = payTime
        order.expiresTime = expiresTime
        // initView sets the content view, so every findViewById in this class depends on it having
        // run here.
        initView(price)
    }

    /**
     * Strips the unit with FormatPrice.deleteUnit and parses the rest as a Double; any exception,
     * such as a non-numeric remainder, leaves order.price at 0.1 instead of failing the dialog.
     */
    private fun initPayPalDiscount(price: String) {
        try {
            order.price = FormatPrice.deleteUnit(price).toDouble()
        } catch (e: Exception) {
            order.price = 0.1
        }

    }

    private fun initView(price: String) {
        setContentView(R.layout.dialog_pay)
        // The label shows the caller's raw price string through R.string.price, while order.price
        // holds the parsed number.
        findViewById<TextView>(R.id.tv_price).text =context.getString(R.string.price,price)
        initPayPalDiscount(price)
        setListener()
    }

    /**
     * Registers the app id from R.string.vx_pay_app_id with a fresh WX API instance and returns
     * true only when the client is installed and its supported API level is at least the fixed
     * threshold.
     */
    private fun isWXAppInstalledAndSupported(): Boolean {
        WXAPIFactory.createWXAPI(context, null).apply {
            registerApp(context.getString(R.string.vx_pay_app_id))
            return isWXAppInstalled && wxAppSupportAPI >= 570425345
        }
    }

    private fun setListener() {
        findViewById<TextView>(R.id.dialog_title).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_google_pay_select).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_google_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_google_pay).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_paypay_select).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_paypal_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_paypal_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buy).setOnClickListener(this)
    }

    /**
     * Exactly one of the two select icons shows icon_pay_select: true marks the google row and
     * false the paypay row.
     */
    private fun setPaySelectStatus(isSelectAliPay: Boolean) {
        if (isSelectAliPay) {
            findViewById<ImageView>(R.id.iv_google_pay_select).setImageResource(R.drawable.icon_pay_select)
            findViewById<ImageView>(R.id.iv_paypay_select).setImageResource(R.drawable.icon_pay_normal)
        } else {
            findViewById<ImageView>(R.id.iv_google_pay_select).setImageResource(R.drawable.icon_pay_normal)
            findViewById<ImageView>(R.id.iv_paypay_select).setImageResource(R.drawable.icon_pay_select)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dialog_title -> dismiss()
            R.id.iv_google_pay_select, R.id.iv_google_pay, R.id.tv_google_pay -> {
                isSelectAliPay = true
                setPaySelectStatus(isSelectAliPay)
            }
            R.id.iv_paypay_select, R.id.iv_paypal_pay, R.id.tv_paypal_pay -> {
                isSelectAliPay = false
                setPaySelectStatus(isSelectAliPay)
            }
            R.id.tv_buy -> {
                // A zero or negative price, including a parsed 0.0, is raised to 0.1, so this path
                // never passes a non-positive amount on.
                if (order.price <= 0) {
                    order.price = 0.1
                }
                val intent = Intent(context, TusPurchaseActivity::class.java)
                if (isSelectAliPay) {
                    jumpTusPurchaseActivity(context, isSelectAliPay, order)
                    dismiss()
                } else {
                    // Only the false path needs the client check; when it fails, the pay dialog
                    // stays open and a one-button notice appears on top.
                    if (isWXAppInstalledAndSupported()) {
                        jumpTusPurchaseActivity(context, isSelectAliPay, order)
                        dismiss()
                    } else {
                        ButtonDialog(context).apply {
                            setButtonTv("确定")
                            setDescribe("当前未安装微信客户端，无法使用微信支付")
                            setTitle("提示")
                            setOnButtonClickListener(object :
                                ButtonDialog.OnButtonDialogClickListener {
                                override fun onSelectButtonClick() {
                                    dismiss()
                                }

                                override fun onDismiss() {}
                            })
                            show()
                        }
                    }
                }


            }
        }
    }

    /**
     * The window layout is applied after super.show(), stretching the sheet to full width, sizing
     * it to its content and pinning it to the bottom.
     */
    override fun show() {
        super.show()
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.attributes = lp
    }
}
