/*
 * Exercises the password book through its screens: creating the master password, adding encrypted
 * entries, revealing them with the master password, copying and deleting, resetting by the
 * security answer, the settings screen and the per-type lists. Entries are written straight to the
 * database with encrypt(), as the app stores them, and read back through dao.flowAll(). reset runs
 * before each test and clears the database singleton and the stored master password, since both
 * outlive a test. Clicks and dialog submits idle the main looper, and waitFor polls for
 * database-driven list updates.
 */
package com.lansadex.module_password

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.app.MainActivity
import com.lansadex.app.R
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.recycler.encrypt
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_password.data.local.Password
import com.lansadex.module_password.data.local.PasswordDataBase
import com.lansadex.module_password.data.local.PasswordType
import com.lansadex.module_password.ui.AddPasswordActivity
import com.lansadex.module_password.ui.PasswordFragment
import com.lansadex.module_password.ui.PasswordSettingActivity
import com.lansadex.module_password.ui.PasswordTypeActivity
import com.lansadex.module_password.utils.PasswordUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordBookTest {
    /**
     * The getter fetches the instance on every use, because reset replaces the database singleton.
     */
    private val dao get() = PasswordDataBase.getInstance().getDao()

    @Before
    fun reset() {
        // The database and the key-value store outlive a test: a fresh database, no master password.
        PasswordDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        MMKVUtils.save("KEY_PASSWORD", "")
    }

    /**
     * Polls up to 300 times, 10 ms of looper time plus a 10 ms sleep each, then fails.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * The flow's first emission is the current contents of the table.
     */
    private fun rows() = runBlocking { dao.flowAll().first() }

    /**
     * Title, password and account are stored encrypted, matching what the list shows before
     * reveal.
     */
    private fun add(title: String, type: PasswordType) =
        runBlocking { dao.add(Password(title.encrypt(), "pw".encrypt(), "acc".encrypt(), type)) }

    /**
     * By default, each call builds a new MainActivity. A test passes its own to reuse one.
     */
    private fun home(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): View =
        main.supportFragmentManager.fragments.first { it is PasswordFragment }.requireView()

    /**
     * Null until the adapter has bound position 0.
     */
    private fun row(rv: RecyclerView): View? = rv.findViewHolderForAdapterPosition(0)?.itemView

    private fun text(v: View?, id: Int) = v?.findViewById<TextView>(id)?.text?.toString()

    /**
     * Decrypted titles of the laid-out rows are sorted, so the comparison ignores list order.
     */
    private fun titles(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { text(rv.getChildAt(it), R.id.item_title)?.decrypt() }.sorted()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun click(v: View?, id: Int) {
        v!!.findViewById<View>(id).performClick()
        // waitFor { true } just idles the looper once so the click's effects are posted.
        waitFor { true }
    }

    /**
     * Fills the latest dialog's fields, then presses its OK button.
     */
    private fun submit(vararg fields: Pair<Int, String>): Dialog = ShadowDialog.getLatestDialog().apply {
        fields.forEach { (id, s) -> findViewById<EditText>(id).setText(s) }
        click(window!!.decorView, R.id.tv_ok)
    }

    @Test
    fun firstAddAsksToCreateMasterPassword() {
        val rv = home().findViewById<RecyclerView>(R.id.rv)
        waitFor { text(row(rv), R.id.item_add) != null }
        click(row(rv), R.id.item_add)
        // With no master password, the add row first shows a message dialog instead of starting
        // the add screen.
        assertEquals("你还没有创建密码", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_message))
        // An empty submit confirms the message dialog, which opens the setup dialog filled in
        // next.
        submit()
        val dialog = submit(R.id.dialog_answer to "北京", R.id.dialog_new_password to "1234", R.id.dialog_confirm_password to "1234")
        assertEquals("设置成功", toast())
        // The security question is whatever the dialog displayed, so it is read from the dialog
        // itself.
        assertEquals(listOf(text(dialog.window!!.decorView, R.id.dialog_issues), "北京", "1234"),
            listOf(PasswordUtils.securityIssues, PasswordUtils.securityAnswer, PasswordUtils.password))
        click(row(rv), R.id.item_add)
        assertEquals(AddPasswordActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun addStoresEntryEncrypted() {
        val b = Robolectric.buildActivity(AddPasswordActivity::class.java).setup().get().binding
        b.etAccount.setText("me")
        b.etPassword.setText("pw1")
        b.stSave.performClick()
        // Saving without a title shows the title prompt and stores nothing.
        assertEquals("请输入标题", toast())
        b.etTitle.setText("邮箱")
        b.stSave.performClick()
        waitFor { toast() == "添加完成" }
        val p = rows().single()
        // The stored password is ciphertext; decrypt gives back every field.
        assertNotEquals("pw1", p.password)
        assertEquals(listOf("邮箱", "me", "pw1", PasswordType.APP), listOf(p.title.decrypt(), p.account.decrypt(), p.password.decrypt(), p.type))
    }

    @Test
    fun listRevealsWithPasswordThenCopiesAndDeletes() {
        PasswordUtils.password = "1234"
        add("QQ", PasswordType.APP)
        val rv = home().findViewById<RecyclerView>(R.id.rv)
        waitFor { text(row(rv), R.id.item_title) != null }
        // Before reveal, the row shows the encrypted title, and the copy button is gone.
        assertEquals("QQ".encrypt(), text(row(rv), R.id.item_title))
        assertEquals(View.GONE, row(rv)!!.findViewById<View>(R.id.item_copy).visibility)
        click(row(rv), R.id.item_visible)
        submit(R.id.dialog_input to "0000")
        // A wrong master password leaves the row encrypted.
        assertEquals("密码错误", toast())
        assertEquals("QQ".encrypt(), text(row(rv), R.id.item_title))
        click(row(rv), R.id.item_visible)
        submit(R.id.dialog_input to "1234")
        waitFor { text(row(rv), R.id.item_title) == "QQ" }
        assertEquals(listOf("acc", "pw"), listOf(text(row(rv), R.id.item_account), text(row(rv), R.id.item_password)))
        click(row(rv), R.id.item_copy)
        val clipboard = rv.context.getSystemService(ClipboardManager::class.java)
        // The copied text holds the title, then account and password lines, joined by newlines.
        assertEquals("QQ\n账号:acc\n密码:pw", clipboard.primaryClip!!.getItemAt(0).text.toString())
        click(row(rv), R.id.item_delete)
        // Deleting the only entry brings back the add row.
        waitFor { text(row(rv), R.id.item_add) != null }
        assertEquals(0, rows().size)
    }

    @Test
    fun forgetPasswordResetsByTheSecurityAnswer() {
        PasswordUtils.password = "1234"
        PasswordUtils.securityIssues = "你的梦想?"
        PasswordUtils.securityAnswer = "飞"
        add("QQ", PasswordType.APP)
        val intent = Intent(RuntimeEnvironment.getApplication(), PasswordTypeActivity::class.java).putExtra("type", "APP")
        val rv = Robolectric.buildActivity(PasswordTypeActivity::class.java, intent).setup().get().binding.rv
        waitFor { text(row(rv), R.id.item_title) != null }
        // A wrong answer must be rejected before the right answer resets the password to 5678.
        for ((answer, message) in listOf("错" to "密保问题错误", "飞" to "重置成功")) {
            click(row(rv), R.id.item_visible)
            click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.dialog_forget)
            assertEquals("你的梦想?", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.dialog_issues))
            submit(R.id.dialog_answer to answer, R.id.dialog_new_password to "5678", R.id.dialog_confirm_password to "5678")
            assertEquals(message, toast())
        }
        assertEquals("5678", PasswordUtils.password)
    }

    @Test
    fun settingScreenFromMainSavesPasswordTheBookAccepts() {
        add("QQ", PasswordType.APP)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The settings screen is opened from MainActivity, not the password fragment.
        click(main.window.decorView, R.id.tv_password_setting)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val b = Robolectric.buildActivity(PasswordSettingActivity::class.java, intent).setup().get().binding
        b.dialogAnswer.setText("猫")
        b.dialogNewPassword.setText("1111")
        b.dialogConfirmPassword.setText("2222")
        b.tvSave.performClick()
        assertEquals("两次密码不一致", toast())
        // Mismatched confirmation saves nothing.
        assertFalse(PasswordUtils.hasPassword())
        // Refreshing picks another security question, read back below from dialogIssues.
        b.dialogRefresh.performClick()
        b.dialogConfirmPassword.setText("1111")
        b.tvSave.performClick()
        assertEquals("设置成功", toast())
        assertEquals(listOf(b.dialogIssues.text.toString(), "猫", "1111"),
            listOf(PasswordUtils.securityIssues, PasswordUtils.securityAnswer, PasswordUtils.password))
        val rv = home(main).findViewById<RecyclerView>(R.id.rv)
        waitFor { text(row(rv), R.id.item_title) != null }
        click(row(rv), R.id.item_visible)
        // The password saved on the settings screen must reveal entries in the book.
        submit(R.id.dialog_input to "1111")
        waitFor { text(row(rv), R.id.item_title) == "QQ" }
    }

    @Test
    fun typeScreenShowsOneTypeAndMoreShowsAll() {
        add("QQ", PasswordType.APP)
        add("钉钉", PasswordType.Work)
        val home = home()
        // The Work entry lists only its own type; "more" lists every type.
        for ((id, title, expected) in listOf(Triple(R.id.tv4_gongzuo, "工作", listOf("钉钉")), Triple(R.id.st_more, "更多", listOf("QQ", "钉钉")))) {
            click(home, id)
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val b = Robolectric.buildActivity(PasswordTypeActivity::class.java, intent).setup().get().binding
            assertEquals(title, text(b.titleBar, R.id.base_tv_title))
            waitFor { titles(b.rv) == expected }
        }
    }

    @Test
    fun everyTypeLabelMapsToItsType() {
        // Robolectric's spinner otherwise reports a selection with no selected view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val b = Robolectric.buildActivity(AddPasswordActivity::class.java).setup().get().binding
        b.etTitle.setText("t")
        b.etAccount.setText("a")
        b.etPassword.setText("p")
        try {
            for (i in 0 until b.spinner.count) {
                b.spinner.setSelection(i)
                waitFor { true }
                // Each spinner position saves one entry with the fields set above.
                b.stSave.performClick()
            }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        waitFor { rows().size == 8 }
        // Each of the eight types other than All is saved exactly once. Enums sort by ordinal, so
        // the sorted rows line up with values() order.
        assertEquals(PasswordType.values().toList() - PasswordType.All, rows().map { it.type }.sorted())
    }
}
