/*
 * Decodes and encodes server JSON with a Gson built from the app's Retrofit adapter registrations.
 * It checks that string and number codes map to enums, that unknown codes give null, and that
 * polymorphic beans pick their detail class from their type field. Each test parses literal JSON
 * and asserts on the typed beans. Some tests then encode the beans again to check the round trip.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.PointsStoreTabType
import cc.topop.oqishang.bean.local.enumtype.WalletActionType
import cc.topop.oqishang.bean.responsebean.Blocks
import cc.topop.oqishang.bean.responsebean.Box
import cc.topop.oqishang.bean.responsebean.ExchangeCouponPrize
import cc.topop.oqishang.bean.responsebean.ExchangeProductData
import cc.topop.oqishang.bean.responsebean.FirstDepositStatus
import cc.topop.oqishang.bean.responsebean.HomeCard
import cc.topop.oqishang.bean.responsebean.HomeCardType
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.bean.responsebean.NoobDepositTaskInfo
import cc.topop.oqishang.bean.responsebean.Wallet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GsonAdaptersTest {

    // The registrations of HttpCenter.createRetrofit that these beans need.
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Blocks::class.java, BlocksSeriallizer())
        .registerTypeAdapter(WalletActionType::class.java, WalletActionTypeSerializer())
        .registerTypeAdapter(FirstDepositStatus::class.java, FirstDepositStatusSerializer())
        .registerTypeAdapter(HomeCardType::class.java, HomeCardTypeSerializer())
        .registerTypeAdapter(HomeCard::class.java, HomeCardDetailSerializer())
        .registerTypeAdapter(PointsStoreTabType::class.java, ExchangeItemTypeSerializer())
        .registerTypeAdapter(ExchangeProductData::class.java, ExchangeProductSerializer())
        .create()

    @Test
    fun serverValuesDecodeIntoEnumsAndBack() {
        // The action arrives as a string code and becomes a WalletActionType, whose getText gives
        // the label shown to the user.
        val wallet = gson.fromJson("""{"amount":990,"action":"deposit"}""", Wallet::class.java)
        assertEquals("充值", wallet.action?.getText())
        // An unrecognised action code decodes to null instead of failing the whole parse.
        assertNull(gson.fromJson("""{"action":"unknown"}""", Wallet::class.java).action)

        val info = gson.fromJson(
            """{"is_deposit":true,"tasks":[{"task_name":"首充","status":1},{"task_name":"再充","status":2}]}""",
            NoobDepositTaskInfo::class.java
        )
        // Status numbers 1 and 2 become STATUS_RECEIVE_ENABLE and STATUS_RECEIVE, kept in the
        // order the tasks arrive.
        assertEquals(listOf(FirstDepositStatus.STATUS_RECEIVE_ENABLE, FirstDepositStatus.STATUS_RECEIVE), info.tasks.map { it.status })
        // Encoding writes the status back as its number and adds the fields the input lacked at
        // their defaults: require_gold 0 and an empty prize_items. Because the whole string is
        // compared, field order is pinned too.
        assertEquals("""{"task_name":"首充","require_gold":0,"status":1,"prize_items":[]}""", gson.toJson(info.tasks[0]))
    }

    @Test
    fun polymorphicBeansReadTheirDetailAsTheirTypeSays() {
        val cards = gson.fromJson(
            """[{"type":"machine","detail":{"id":7,"is_shop":true,"title":"扭蛋"}},{"type":"yifan","detail":{"id":9,"is_favorite":true}}]""",
            Array<HomeCard>::class.java
        )
        // The type "machine" makes HomeCardDetailSerializer read the detail as a Machine, so this
        // cast holds. The type "yifan" gives a Box instead.
        val machine = cards[0].detail as Machine
        assertEquals(7L, machine.id)
        assertTrue(machine.is_shop())
        assertEquals(Box(id = 9, is_favorite = true), cards[1].detail)

        val block = gson.fromJson(
            """{"type":"yifan","title":"热门","target_uri":"oqishang://yifan/list","items":[{"id":1},{"id":2}]}""",
            Blocks::class.java
        )
        // The flat title and target_uri fields are gathered into the block's title object. The
        // items are read as Boxes because the type is "yifan".
        assertEquals("oqishang://yifan/list", block.title?.target_uri)
        assertEquals(listOf(Box(id = 1), Box(id = 2)), block.items)
        // Encoding and decoding again must give an equal block, so the serializer writes the title
        // back in the same flat form it reads.
        assertEquals(block, gson.fromJson(gson.toJson(block), Blocks::class.java))

        // The numeric type 2 selects COUPON, and even an empty detail object becomes an
        // ExchangeCouponPrize.
        val prize = gson.fromJson("""{"type":2,"detail":{}}""", ExchangeProductData::class.java)
        assertEquals(PointsStoreTabType.COUPON, prize.type)
        assertTrue(prize.detail is ExchangeCouponPrize)
    }
}
