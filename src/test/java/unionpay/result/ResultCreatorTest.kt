/*
 * Checks that the UnionPay result types rebuild themselves from a Parcel. One test writes an
 * InitResult and reads it back with InitResultCreator, and another runs each listed result type
 * through writeParcelable and readParcelable by reflection.
 */
package unionpay.result

import android.os.Bundle
import android.os.Parcel
import com.unionpay.tsmservice.result.BaseResult
import com.unionpay.tsmservice.result.InitResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCreatorTest {
    @Test
    fun creatorRebuildsAResultWrittenToAParcel() {
        val parcel = Parcel.obtain()
        InitResult(Bundle().apply { putString("errorCode", "10000") }).writeToParcel(parcel, 0)
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0)

        val result = InitResultCreator().createFromParcel(parcel)

        assertEquals("10000", result.data.getString("errorCode"))
        parcel.recycle()
    }

    @Test
    fun everyResultReadFromAParcelComesFromItsCreator() {
        // Each name plus Result names a class in com.unionpay.tsmservice.result with a constructor
        // that takes a Bundle.
        val names = listOf("AcquireSeAppList", "AddCard", "CheckSSamsungPay", "EncryptData", "ExchangeKey", "GetCardInfoBySpay",
            "GetEncryptData", "GetPubKey", "GetSeAppList", "GetSeId", "Init", "MessageDetails", "OnlinePaymentVerify",
            "OpenChannel", "SendApdu", "SendCustomData", "TransactionDetails", "Unite", "VendorPayStatus")
        for (name in names) {
            val type = Class.forName("com.unionpay.tsmservice.result.${name}Result")
            val parcel = Parcel.obtain()
            // writeParcelable writes the class name ahead of the contents, which is how
            // readParcelable later finds that class's CREATOR.
            parcel.writeParcelable(type.getConstructor(Bundle::class.java).newInstance(Bundle().apply { putString("errorCode", name) }) as BaseResult, 0)
            parcel.setDataPosition(0)
            // Reading needs that class's own creator, which must give back the same class with the
            // Bundle intact.
            val result = parcel.readParcelable<BaseResult>(type.classLoader)!!
            assertEquals(listOf(type, name), listOf(result.javaClass, result.data.getString("errorCode")))
            parcel.recycle()
        }
    }
}
