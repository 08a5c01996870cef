/*
 * Invoking this object only suspends on adManager.awaitConsentInfo(), just like
 * AskForConsentContinuation.
 */
package ads

class PrepareConsentInfoContinuation(private val adManager: AdManager) {
    suspend operator fun invoke() {
        adManager.awaitConsentInfo()
    }
}
