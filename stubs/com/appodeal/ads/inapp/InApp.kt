// Stand-ins for the Appodeal ad SDK's in-app purchase types (not served here): names only.
package com.appodeal.ads.inapp

class InAppPurchase

interface InAppPurchaseValidateCallback
