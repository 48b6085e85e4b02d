package unionpay.result

import android.os.Bundle
import android.os.Parcel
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
        parcel.setDataPosition(0)

        val result = InitResultCreator().createFromParcel(parcel)

        assertEquals("10000", result.data.getString("errorCode"))
        parcel.recycle()
    }
}
