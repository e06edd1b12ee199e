// Stand-in for io.paysky.data.model.SuccessfulWalletTransaction of the PaySky PayButton SDK (not
// served by Maven Central): the receipt of a wallet payment. No payment ever goes through here, so
// none is ever made; the app names the type for the receipts it would forward.
package io.paysky.data.model;

public class SuccessfulWalletTransaction {

    private SuccessfulWalletTransaction() {
    }
}
