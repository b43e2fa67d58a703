/*
 * Declares file-private message codes for Alipay pay and auth results.
 */
package lanbetra.brainwavestus.utils.pay.alipay

private const val SDK_PAY_FLAG =  0x1001
private const val SDK_AUTH_FLAG =  0x1002
