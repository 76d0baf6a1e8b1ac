/*
 * Keeps one lock password, a security question and its answer in MMKV, encrypting each on save and
 * decrypting on read, and builds the dialogs that set, check and reset them. Each dialog has a
 * Fragment and a FragmentActivity entry point that supply a context and fragment manager, then
 * reports to the caller's block. Creating saves question, answer and password together. The check
 * dialog's forget link closes it and opens the reset dialog, which needs the stored answer before
 * it overwrites the password.
 */
package com.lansadex.module_password.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_base.recycler.encrypt
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_password.databinding.PsdDialogPasswordCheckBinding
import com.lansadex.module_password.databinding.PsdDialogPasswordForgetBinding
import com.lansadex.module_password.databinding.PsdDialogPasswordSettingBinding

object PasswordUtils {

    private const val KEY_PASSWORD = "KEY_PASSWORD"
    private const val KEY_SECURITY_ISSUES = "KEY_SECURITY_ISSUES"
    private const val KEY_SECURITY_ANSWER = "KEY_SECURITY_ANSWER"

    /**
     * The six questions the create dialog draws from at random; the chosen text itself is stored
     * as securityIssues, so the reset dialog shows it verbatim.
     */
    val issues = listOf("你老家在哪?", "你小学的名字?", "你的初恋?", "你的生日?", "最难忘的事?", "你的梦想?")

    var password: String
        get() {
            return MMKVUtils.get(KEY_PASSWORD, "").decrypt()
        }
        set(value) {
            MMKVUtils.save(KEY_PASSWORD, value.encrypt())
        }

    var securityIssues: String
        get() {
            return MMKVUtils.get(KEY_SECURITY_ISSUES, "").decrypt()
        }
        set(value) {
            MMKVUtils.save(KEY_SECURITY_ISSUES, value.encrypt())
        }

    var securityAnswer: String
        get() {
            return MMKVUtils.get(KEY_SECURITY_ANSWER, "").decrypt()
        }
        set(value) {
            MMKVUtils.save(KEY_SECURITY_ANSWER, value.encrypt())
        }

    fun hasPassword(): Boolean {
        // Counts as set only if the decrypted value is not blank and is not the text "null", which
        // is what null.toString() yields.
        return MMKVUtils.get(KEY_PASSWORD, "").decrypt().run { isNotBlank() && this != null.toString() }
    }

    /**
     * Fragment callers show the dialog on childFragmentManager, activity callers on
     * supportFragmentManager.
     */
    fun showPasswordCreateDialog(fragment: Fragment, block: (message: String?) -> Unit) =
        showPasswordCreateDialog(fragment.requireContext(), fragment.childFragmentManager, block)

    fun showPasswordCreateDialog(activity: FragmentActivity, block: (message: String?) -> Unit) =
        showPasswordCreateDialog(activity, activity.supportFragmentManager, block)

    private fun showPasswordCreateDialog(context: Context, fragmentManager: FragmentManager?, block: (message: String?) -> Unit) {
        val binding = PsdDialogPasswordSettingBinding.inflate(LayoutInflater.from(context))
        // A var because the refresh button replaces it; the OK handler reads it at click time, so
        // the question saved is the one on screen.
        var issue: String = issues.random()
        binding.dialogIssues.text = issue
        binding.dialogRefresh.apply {
            setOnClickListener {
                // Disables the button until the 300 ms spin ends, so a new question is drawn at
                // most once per spin.
                isClickable = false
                animate().rotationBy(360f).setDuration(300).withEndAction { isClickable = true }.start()
                issue = issues.random()
                binding.dialogIssues.text = issue
            }
        }
        DialogBuilder(context).createTipDialogBuilder()
            .setTitleText("设置密码")
            .setCustomView(binding.root)
            .setOkButtonClickListener {
                val answer = binding.dialogAnswer.text.toString()
                val newPassword = binding.dialogNewPassword.text.toString()
                val confirmPassword = binding.dialogConfirmPassword.text.toString()
                // The first failing check wins; a blank answer with mismatched passwords reports
                // the answer message. Nothing is saved unless every check passes.
                val message = when {
                    answer.isBlank() -> "请输入密保答案"
                    newPassword.isBlank() -> "请输入新密码"
                    confirmPassword.isBlank() -> "请输入确认密码"
                    newPassword != confirmPassword -> "两次密码不一致"
                    else -> "设置成功".apply {
                        securityIssues = issue
                        securityAnswer = answer
                        this@PasswordUtils.password = newPassword
                    }
                }
                // From this dialog block always gets a non-null message, error or success alike,
                // so callers tell them apart by text.
                block(message)
            }.run {
                if (fragmentManager == null) {
                    show()
                } else {
                    show(fragmentManager)
                }
            }
    }

    fun showPasswordCheckDialog(fragment: Fragment, block: (message: String?) -> Unit) =
        showPasswordCheckDialog(fragment.requireContext(), fragment.childFragmentManager, block)

    fun showPasswordCheckDialog(activity: FragmentActivity, block: (message: String?) -> Unit) =
        showPasswordCheckDialog(activity, activity.supportFragmentManager, block)

    private fun showPasswordCheckDialog(context: Context, fragmentManager: FragmentManager?, block: (message: String?) -> Unit) {
        val binding = PsdDialogPasswordCheckBinding.inflate(LayoutInflater.from(context))
        val builder = DialogBuilder(context).createTipDialogBuilder()
            .setTitleText("验证密码")
            .setCustomView(binding.root)
            .setOkButtonClickListener {
                val input = binding.dialogInput.text.toString()
                when {
                    input.isBlank() -> {
                        block("请输入密码")
                    }
                    // Compares with the decrypted stored password; a match is the only path that
                    // passes null to block.
                    password == input -> {
                        block(null)
                    }
                    else -> {
                        block("密码错误")
                    }
                }
            }
        // Each branch wires the forget link to its own dialog object, so it can dismiss it before
        // opening the reset dialog with the same block and manager.
        if (fragmentManager == null) {
            val dialog = builder.createDialog()
            binding.dialogForget.setOnClickListener {
                dialog.dismiss()
                showPasswordForgetDialog(context, fragmentManager, block)
            }
            dialog.show()
        } else {
            val dialog = builder.createDialogFragment()
            binding.dialogForget.setOnClickListener {
                dialog.dismiss()
                showPasswordForgetDialog(context, fragmentManager, block)
            }
            dialog.show(fragmentManager, null)
        }
    }

    private fun showPasswordForgetDialog(context: Context, fragmentManager: FragmentManager?, block: (message: String?) -> Unit) {
        val binding = PsdDialogPasswordForgetBinding.inflate(LayoutInflater.from(context))
        // Shows the question saved at creation; the answer is then matched against securityAnswer
        // exactly, with no trimming or case folding.
        binding.dialogIssues.text = securityIssues
        DialogBuilder(context).createTipDialogBuilder()
            .setTitleText("重置密码")
            .setCustomView(binding.root)
            .setOkButtonClickListener {
                val answer = binding.dialogAnswer.text.toString()
                val newPassword = binding.dialogNewPassword.text.toString()
                val confirmPassword = binding.dialogConfirmPassword.text.toString()
                val message = when {
                    answer.isBlank() -> "请输入密保答案"
                    newPassword.isBlank() -> "请输入新密码"
                    confirmPassword.isBlank() -> "请输入确认密码"
                    // Checked after the blank checks and before the password comparison, so a
                    // wrong answer with mismatched passwords reports the answer error.
                    answer != securityAnswer -> "密保问题错误"
                    newPassword != confirmPassword -> "两次密码不一致"
                    else -> "重置成功".apply {
                        this@PasswordUtils.password = newPassword
                    }
                }
                block(message)
            }.run {
                if (fragmentManager == null) {
                    show()
                } else {
                    show(fragmentManager)
                }
            }
    }

}
