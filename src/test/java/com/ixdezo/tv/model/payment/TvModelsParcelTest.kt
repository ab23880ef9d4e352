/*
 * Round-trips app models through Parcel. Each must come back equal, or as the very same object for
 * singletons. roundTrip writes with writeParcelable, rewinds, reads back with this class's loader
 * and recycles the parcel whether or not reading throws; assertRoundTrip compares with equals. The
 * tests also check the rule behind ProductDurationUI.displayText, and that SubscriptionItem's
 * derived fields still hold on the item read back.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.exception.ErrorAfterAction
import com.ixdezo.android.domain.exception.ErrorPayload
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.login.Gender
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import com.ixdezo.android.voting.model.Variant
import com.ixdezo.tv.analytics.firebase.PlayerNavigationOrigin
import com.ixdezo.tv.base.adapter.clickAction.assetDetails.AssetDetailsAction
import com.ixdezo.tv.base.adapter.clickAction.assetDetails.AssetPlayButtonAction
import com.ixdezo.tv.base.event.AccountErrorPlayActionEvent
import com.ixdezo.tv.config.userProfileTypeConfiguration.styleConfiguration.model.ChildData
import com.ixdezo.tv.ui.profile.subscription.payment.model.SubscriptionPackageUIData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TvModelsParcelTest {

    /** Writes and reads back the way Android does: through the CREATOR of the concrete class. */
    private fun <T : Parcelable> roundTrip(value: T): T {
        // Parcel.obtain takes a parcel from a shared pool, which is why recycle sits in finally.
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Without rewinding to 0, the read would start after the written data and find
            // nothing.
            parcel.setDataPosition(0)
            // writeParcelable stores the class name, so reading locates the concrete CREATOR
            // through this loader; the !! fails the test if null comes back.
            return parcel.readParcelable<T>(javaClass.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }

    private fun assertRoundTrip(value: Parcelable) = assertEquals(value, roundTrip(value))

    /**
     * Shared by several tests: a count of 3 with false as the last argument, the case in which
     * displayText keeps the count.
     */
    private val duration = ProductDurationUI(3, DurationUnit.MONTH, "months", false)

    /**
     * Only the campaign varies. UPA and TEMPORARY_ACTIVE are the values the checks below link to
     * isUpa and isTemporaryActive.
     */
    private fun product(campaign: AvailableOrder.Campaign?) = AvailableOrder(
        "p1", "Premium", "All channels", campaign, false, true, Order.Status.AVAILABLE, "Buy", null,
        "Everything", null, PaymentSystem.UPA, true, Order.SubscriptionStatus.TEMPORARY_ACTIVE
    )

    @Test
    fun votingErrorProfileAndNavigationModelsSurviveParcel() {
        assertRoundTrip(Variant("v1", "Song", "img.png", true, 12, 2))
        // ErrorPayload is tried with every optional value null and again with all set, so both
        // null and present values must survive.
        assertRoundTrip(ErrorPayload(1, 2, 3, false, null, null, null, null, null, null, true))
        assertRoundTrip(ErrorPayload(1, 2, 3, true, 4, ErrorAfterAction.LOGIN, 5, 6, 7, 8, false))
        assertRoundTrip(
            ChildData(null, "Kid", "active", "c1", UserType.CHILD, false, "2015-01-01", "Kid Doe", null, Gender.FEMALE, isOtpUser = true)
        )
        assertRoundTrip(
            ChildData("a.png", "Dad", "active", "c2", UserType.ADULT, true, "1980-01-01", "Dad Doe", "d@x.y", Gender.MALE, true, false, true)
        )
        // Both PlayerNavigationOrigin cases vary nulls and the flag, so null strings must read
        // back as null, not empty.
        assertRoundTrip(PlayerNavigationOrigin(null, null, null, "area", true))
        assertRoundTrip(PlayerNavigationOrigin("group", "menu", "menuArea", "area", false))
    }

    @Test
    fun durationShowsItsCountOnlyForNonUpaValuesFromTwoTo99998() {
        // Worked cases: 3 and 99998 keep the count before the unit text.
        assertEquals("3 months", duration.displayText)
        assertEquals("99998 days", ProductDurationUI(99998, DurationUnit.DAY, "days", false).displayText)
        // A count of 1 and a count of 99999 show only the unit text.
        assertEquals("month", ProductDurationUI(1, DurationUnit.MONTH, "month", false).displayText)
        assertEquals("forever", ProductDurationUI(99999, DurationUnit.YEAR, "forever", false).displayText)
        // A true last argument drops the count even for 3.
        assertEquals("months", ProductDurationUI(3, DurationUnit.MONTH, "months", true).displayText)
        assertRoundTrip(duration)
        assertRoundTrip(SubscriptionEndDate(1_700_000_000_000L, "14.11.2023", true))
    }

    @Test
    fun subscriptionItemRecomputesDerivedFieldsAfterParcel() {
        val campaign = AvailableOrder.Campaign("99 UAH", "Half price", "For new users")
        val withEnd = SubscriptionItem(
            product(campaign), SubscriptionItem.Group.MyPackages(true),
            SubscriptionEndDate(1L, "01.01.1970", false), SubscriptionPackageUIData("199 UAH", duration)
        )
        // Equality alone could hide a derived field that is not rebuilt, so the fields below are
        // checked one by one on the read copy.
        val read = roundTrip(withEnd)
        assertEquals(withEnd, read)
        assertEquals("p1", read.productId)
        // hasCampaign matches the non-null campaign, isUpa the UPA payment system and
        // isTemporaryActive the TEMPORARY_ACTIVE status; byPromoCode must also read back true.
        assertTrue(read.hasCampaign && read.isUpa && read.isTemporaryActive && read.byPromoCode)
        // promoDetails must equal the campaign's third value.
        assertEquals("For new users", read.promoDetails)

        val withoutEnd = SubscriptionItem(
            product(null).copy(paymentSystem = PaymentSystem.CARD, subscriptionStatus = Order.SubscriptionStatus.ACTIVE),
            SubscriptionItem.Group.SpecialOffer, null, SubscriptionPackageUIData("49 UAH", duration)
        )
        val readWithout = roundTrip(withoutEnd)
        assertEquals(withoutEnd, readWithout)
        // A null end date must read back as null, and with no campaign promoDetails is null too.
        assertNull(readWithout.endDate)
        assertNull(readWithout.promoDetails)
        assertFalse(readWithout.hasCampaign || readWithout.isUpa || readWithout.isTemporaryActive)
    }

    @Test
    fun everyAccountErrorEventAndAssetActionSurvivesParcel() {
        // Every event and action that carries data must come back equal through its own CREATOR.
        listOf(
            AccountErrorPlayActionEvent.NotEnoughMoneyEvent("a1"),
            AccountErrorPlayActionEvent.SuggestionEvent("a1", "Film", true),
            AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent("a1"),
            AccountErrorPlayActionEvent.AccountBlockedEvent("a1", "0 UAH"),
            AccountErrorPlayActionEvent.HowToSubscribeEvent("a1", Asset.AssetType.EPISODE),
            AccountErrorPlayActionEvent.ShowExpiredSuperPower("o1", ThankYouPage("Thanks", "Enjoy")),
            AccountErrorPlayActionEvent.ShowExpiredSuperPower("o1", null),
            AssetDetailsAction.AssetPlay(AssetPlayButtonAction.CONTINUE, "Continue", 7),
            AssetDetailsAction.Recommend(true),
            AssetDetailsAction.Recommend(false),
        ).forEach(::assertRoundTrip)
        // Singleton events and actions are checked with assertSame, so reading them must return
        // the existing instance, not a new one.
        listOf(
            AccountErrorPlayActionEvent.NavigateToLogin,
            AssetDetailsAction.AdvertisingDownloads,
            AssetDetailsAction.AddToFavorite,
            AssetDetailsAction.AssetLike,
            AssetDetailsAction.AssetDislike,
            AssetDetailsAction.AssetInfo,
        ).forEach { assertSame(it, roundTrip(it)) }

        // For PackageExpired the three fields are compared one by one after the round trip, rather
        // than through equals.
        val expired = roundTrip(AccountErrorPlayActionEvent.PackageExpired("Basic", "10 UAH", "p1"))
        assertEquals(listOf("Basic", "10 UAH", "p1"), listOf(expired.packageName, expired.balance, expired.productId))
    }
}
