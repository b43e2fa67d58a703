/*
 * Pulls the resultStatus entry from the payment SDK's result map; it is null when the map lacks
 * that key.
 */
package lanbetra.brainwavestus.utils.pay.alipay

/**
 * The map PayTask.payV2 returns; resultStatus "9000" means the payment went through.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
}
