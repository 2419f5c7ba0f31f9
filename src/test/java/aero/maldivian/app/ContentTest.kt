/*
 * Checks the content screens of MainActivity under Robolectric. These are promotions, alerts, the
 * magazine, article deep links, ticketing agents, the More tab's contact rows, the enquiry form,
 * the FAQ, and the save-details switch. Each test launches MainActivity, optionally with a deep
 * link as its VIEW intent, waits for the asynchronous loads to settle, and then works the views by
 * their text or id. Pages that open as FragmentPromotion show HTML in a WebView, and the page
 * helper reads that HTML back once it has been loaded. Two tests reach into private fields of a
 * library class and of an adapter by reflection, so they depend on those field names.
 */
package aero.maldivian.app

import aero.maldivian.app.api.ContentRepo
import aero.maldivian.app.api.models.Article
import aero.maldivian.app.api.models.Q2Pax
import aero.maldivian.app.fragments.FragmentAgents
import aero.maldivian.app.fragments.FragmentBookings
import aero.maldivian.app.fragments.FragmentMagazineList
import aero.maldivian.app.fragments.fragmentdialogs.FragmentAgentInfo
import aero.maldivian.app.fragments.fragmentdialogs.FragmentAlerts
import aero.maldivian.app.fragments.fragmentdialogs.FragmentEnquiry
import aero.maldivian.app.fragments.fragmentdialogs.FragmentFAQ
import aero.maldivian.app.fragments.fragmentdialogs.FragmentGenericItemSearch
import aero.maldivian.app.fragments.fragmentdialogs.FragmentPromotion

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ContentTest : AppTest() {

    /**
     * The intent is always a VIEW intent. With no URI its data is null, which launches the plain
     * home screen. The 300 ms settle lets the first content loads finish.
     */
    private fun launch(uri: String? = null) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse)).setClassName("aero.maldivian.app", MainActivity::class.java.name)
    ).setup().get().also { settle(300) }

    private fun tab(main: MainActivity, id: Int) {
        // Setting selectedItemId runs the navigation listener, the same path a tap on the bottom
        // bar takes.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        settle(300)
    }

    /**
     * Waits until HTML has been handed to the promotion WebView and returns that HTML. The result
     * is null if nothing was loaded within the wait.
     */
    private fun page(dialog: FragmentPromotion) = dialog.requireView().findViewById<WebView>(R.id.promoBody).let {
        settle { shadowOf(it).lastLoadDataWithBaseURL != null }
        shadowOf(it).lastLoadDataWithBaseURL?.data
    }

    @Test
    fun currentPromotionsShowAndOpenAsAPage() {
        val main = launch()
        val promos = main.findViewById<RecyclerView>(R.id.recyclerPromotions)
        // Exactly one promotion card is expected from the loaded content.
        assertTrue(settle { promos.childCount == 1 })
        promos.getChildAt(0).findViewById<View>(R.id.contentCard).performClick()
        val promotion = dialog<FragmentPromotion>(main)!!
        val html = page(promotion)!!
        // The page template's {json-string} placeholder must have been replaced by the promotion's
        // JSON, including its title and body text.
        assertTrue("{json-string}" !in html && "\"title\":\"Direct flights to Colombo\"" in html && "Daily direct flights" in html)
        assertEquals(main.getString(R.string.promotion), promotion.requireView().findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun notificationsShowUnreadOpenTheirLinkAndSwipeAway() {
        val main = launch()
        // The bell is a menu item of the bookings fragment's toolbar, and its icon resource shows
        // whether any alert is unread.
        val bell = (shown(main) as FragmentBookings).requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_notifications)
        assertTrue(settle { shadowOf(bell.icon).createdFromResId == R.drawable.ic_notifications_unread })
        // The selection handler is called directly with the item instead of clicking the menu.
        bell.let { (shown(main) as FragmentBookings).toolbarItemSelected(it) }
        val alerts = dialog<FragmentAlerts>(main)!!
        val list = alerts.requireView().findViewById<RecyclerView>(R.id.recyclerView1)
        assertTrue(settle { list.childCount == 1 })

        list.getChildAt(0).performClick()
        // Tapping an alert starts an intent for its stored deep link.
        assertEquals("q2app://airline.example/?channel=article&id=12", started(main)!!.dataString)
        // The tapped alert shows as read at once.
        assertTrue(settle { list.getChildAt(0).findViewById<View>(R.id.unreadIndicator).visibility == View.INVISIBLE })
        // Once no alert is left unread, the bell switches back to the plain icon.
        assertTrue(settle { shadowOf(bell.icon).createdFromResId == R.drawable.ic_notifications })

        // The swipe support is found among the list's item decorations, where an attached
        // ItemTouchHelper is registered.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is read by reflection from the helper's private mCallback field. This
        // depends on that field name inside the RecyclerView library.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        // Calling onSwiped directly stands in for the gesture and removes the only alert, which
        // brings up the empty-state overlay.
        callback.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT)
        assertTrue(settle { alerts.requireView().findViewById<View>(R.id.emptystate_overlay).visibility == View.VISIBLE })
    }

    @Test
    fun theMagazineShowsTheLatestIssueItsArticlesAndTheOtherIssues() {
        val main = launch()
        tab(main, R.id.action_magazine)
        val root = main.window.decorView
        // The magazine tab opens on the latest issue, with its title and its articles.
        assertTrue(settle { texts(root).containsAll(listOf("Island Skies, Summer Issue", "Rain on the water")) })
        val issues = main.findViewById<RecyclerView>(R.id.recyclerView2)
        // The other issues are listed below, two of them.
        assertTrue(settle { issues.childCount == 2 })
        // Tapping a listed issue replaces the shown issue and its articles.
        issues.getChildAt(0).findViewById<View>(R.id.magazineBannerWrap).performClick()
        assertTrue(settle { texts(root).containsAll(listOf("Island Skies, Winter Issue", "A morning on the lagoon", "Reading the reef")) })
        // A later write to the articles (here one fetched for a link) brings back no other issue's articles.
        val articles = main.findViewById<RecyclerView>(R.id.recyclerView1).adapter!!
        // The adapter's private data list is read by reflection. The observer then reads the same
        // list object at each insert event, so it sees the list as it is after the insert.
        val shown = articles.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(articles) as List<Article>
        val issuesShown = mutableSetOf<Int>()
        articles.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Each insert records the magazine id of every article then shown.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown.mapTo(issuesShown) { it.magazine } }
        })
        // Fetching one article by id writes to the stored articles while the issue is on screen.
        ContentRepo.fetchSingleArticle(21)
        settle(1_500)
        // Subtracting issue 1 must leave nothing, so every article shown after an insert belongs
        // to issue 1. If no insert event fires, the set stays empty and the check also passes.
        assertEquals(emptySet<Int>(), issuesShown - 1)

        click(root, "A morning on the lagoon")
        // Articles open in the same FragmentPromotion dialog as promotions, with the article title
        // in the toolbar.
        val article = dialog<FragmentPromotion>(main)!!
        assertTrue(page(article)!!.contains("Before sunrise the dhonis leave the harbour."))
        assertEquals("A morning on the lagoon", article.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        article.dismiss()

        click(root, "See all")
        // The full list counts the issues, two in the loaded content.
        assertEquals(2, (shown(main) as FragmentMagazineList).requireView().findViewById<RecyclerView>(R.id.recyclerView1).adapter!!.itemCount)
    }

    @Test
    fun anArticleLinkFetchesItsBodyOrSaysItIsUnavailable() {
        // A deep link to article 21 opens the promotion dialog at launch, and the body fills in
        // once the article has been fetched.
        val linked = dialog<FragmentPromotion>(launch("q2app://airline.example/?channel=article&id=21"))!!
        assertTrue(settle { page(linked)?.contains("The south-west monsoon") == true })

        val missing = launch("q2app://airline.example/?channel=article&id=999")
        // An unknown id still opens the dialog first, before the fetch fails.
        assertNotNull(dialog<FragmentPromotion>(missing))
        // The failure shows an alert dialog. The wait is long because it waits on the fetch
        // failing.
        assertTrue(settle(8_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertEquals(missing.getString(R.string.invalid_content),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun agentsAreListedSearchedAndShownWithTheirContacts() {
        val main = launch()
        tab(main, R.id.action_more)
        click(main.window.decorView, "Ticketing agents")
        val agents = shown(main) as FragmentAgents
        // Agents are listed by name once loaded.
        assertTrue(settle { texts(agents.requireView()).containsAll(listOf("Atoll Travel & Tours", "Southern Star Ticketing")) })

        agents.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_search, 0)
        val search = dialog<FragmentGenericItemSearch>(main)!!.requireView()
        // An agent with no third address line is listed too.
        assertTrue(settle { "Reef Line Travel" in texts(search.findViewById(R.id.recyclerView1)) })
        search.findViewById<EditText>(R.id.searchInputEdittext).setText("southern")
        settle(200)
        // The matches come with a header line, here the agent's third address line, before the
        // agent name.
        assertEquals(listOf("Addu", "Southern Star Ticketing"), texts(search.findViewById(R.id.recyclerView1)))
        click(search, "Southern Star Ticketing")

        val info = dialog<FragmentAgentInfo>(main)!!.requireView()
        // Address lines are joined with line breaks. The phone number appears both as given and
        // with only its digits.
        assertTrue(texts(info).containsAll(listOf("Southern Star Ticketing", "Link Road\nHithadhoo\nAddu", "+960 688 0101", "9606880101")))
        assertNotNull(info.findViewById<View>(R.id.map))
        click(info, "+960 688 0101")
        // The dial intent keeps the number exactly as shown, spaces included.
        started(main)!!.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+960 688 0101", it.dataString) }
    }

    @Test
    fun moreHandsContactsOnAndSendsEnquiries() {
        val main = launch()
        tab(main, R.id.action_more)
        val root = main.window.decorView
        // Each row's click starts an intent, and started returns the latest one, so the rows are
        // checked in turn.
        for ((row, uri) in listOf("Call centre" to "tel:+15550100000", "Viber" to "viber://public?id=exampleair",
                "Facebook" to "https://facebook.com/ExampleAir/", "Instagram" to "https://www.instagram.com/exampleair/", "Twitter" to "https://twitter.com/exampleair")) {
            click(root, row)
            assertEquals(uri, started(main)!!.dataString)
        }

        click(root, "Send an enquiry")
        val enquiry = dialog<FragmentEnquiry>(main)!!.requireView()
        val send = enquiry.findViewById<View>(R.id.buttonCTA)
        // Five fields are filled, leaving out the query.
        mapOf(R.id.tiBookingReference to "KX4R2T", R.id.tiLastName to "Hassan", R.id.tiIdentification to "A123", R.id.tiContact to "7771234",
            R.id.tiEmail to "ahmed@mail.example").forEach { (id, text) -> enquiry.findViewById<TextInputLayout>(id).editText!!.setText(text) }
        // Send stays disabled until the query is filled as well.
        assertFalse(send.isEnabled)
        enquiry.findViewById<TextInputLayout>(R.id.tiQuery).editText!!.setText("Can I change my flight?")
        assertTrue(send.isEnabled)
        send.performClick()
        started(main)!!.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // The enquiry goes to the single address from the enquiry_email string resource. The
            // query appears in the body after "Your query:".
            assertEquals(main.getString(R.string.enquiry_email), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Your query: Can I change my flight?"))
        }

        click(root, "Frequently asked questions")
        val faq = dialog<FragmentFAQ>(main)!!.requireView()
        assertTrue(settle { texts(faq).contains("When does mobile check-in open?") })
        faq.findViewById<EditText>(R.id.searchInputEdittext).setText("surfboards")
        // Neither shown line contains the searched word, so the FAQ filter matches on more than
        // the question text. The result is a header, then the matching question.
        assertTrue(settle { texts(faq.findViewById(R.id.recyclerView1)) == listOf("Baggage", "Can I take sports equipment?") })
    }

    @Test
    fun theSaveDetailsSwitchClearsSavedPassengers() {
        val main = launch()
        // A saved adult passenger is inserted before the switch is used, so the clearing can be
        // seen.
        ContentRepo.db.insertPaxInfo(listOf(Q2Pax(PaxType = "ADT", FirstName = "HAWWA", LastName = "ALI")))
        tab(main, R.id.action_more)
        val save = main.findViewById<SwitchCompat>(R.id.switch_save_info)
        // The switch starts checked, since the preference defaults to true.
        assertTrue(save.isChecked)
        // Unchecking it deletes the saved adult passengers at once and stores false under
        // settings_saveinfo.
        save.performClick()
        assertEquals(0, ContentRepo.db.getPaxCount("ADT"))
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("settings_saveinfo", true))
    }
}
