// Stand-in for io.paysky.data.model.SuccessfulCardTransaction of the PaySky PayButton SDK (not served
// by Maven Central): the receipt of a card payment. No payment ever goes through here, so none is
// ever made; the app names the type for the receipts it would forward.
package io.paysky.data.model;

public class SuccessfulCardTransaction {

    private SuccessfulCardTransaction() {
    }
}
