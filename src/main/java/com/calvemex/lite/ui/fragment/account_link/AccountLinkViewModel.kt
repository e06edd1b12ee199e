/*
 * Declares a ViewModel subclass that holds no state and no methods.
 */
package com.calvemex.lite.ui.fragment.account_link

import androidx.lifecycle.ViewModel

class AccountLinkViewModel : ViewModel(){
}
