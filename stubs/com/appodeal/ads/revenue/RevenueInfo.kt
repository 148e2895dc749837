// Stand-in for the Appodeal ad SDK's revenue record (not served here): name only.
package com.appodeal.ads.revenue

class RevenueInfo
