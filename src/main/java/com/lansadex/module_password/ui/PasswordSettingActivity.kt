/*
 * Screen for setting the app password together with a security question and answer. A random
 * question from PasswordUtils.issues is shown and can be swapped with the refresh button. Saving
 * validates the three inputs and, only on success, writes question, answer and password to
 * PasswordUtils. Ads load on each resume and are destroyed with the activity.
 */
package com.lansadex.module_password.ui

import android.annotation.SuppressLint

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_password.databinding.PsdActivityPasswordSettingBinding
import com.lansadex.module_password.utils.PasswordUtils
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class PasswordSettingActivity :
    BaseActivity<BaseViewModel, PsdActivityPasswordSettingBinding>(PsdActivityPasswordSettingBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        changeBarState {
            copy(third = false)
        }
        // A var because refresh replaces it; save stores whichever question is showing at that
        // moment.
        var dialogQuestion = PasswordUtils.issues.random()
        binding.dialogIssues.setText(dialogQuestion)
        binding.dialogRefresh.setOnClickListener {
            // Made unclickable for the 300 ms spin and restored in the end action, so repeated
            // taps cannot stack rotations.
            it.isClickable = false
            it.animate().rotationBy(360f).setDuration(300)
                .withEndAction {
                    it.isClickable = true
                }.start()
            dialogQuestion = PasswordUtils.issues.random()
            binding.dialogIssues.setText(dialogQuestion)
        }
        binding.tvSave.setOnClickListener {
            val answer = binding.dialogAnswer.text.toString()
            val newPsd = binding.dialogNewPassword.text.toString()
            val newPsdAgain = binding.dialogConfirmPassword.text.toString()
            // The first failing check picks the toast text; the three PasswordUtils values are
            // written only in the success branch, via also, before the toast is shown.
            val message = when {
                answer.isBlank() -> "请输入密保答案"
                newPsd.isBlank() -> "请输入新密码"
                newPsdAgain.isBlank() -> "请输入确认密码"
                newPsd != newPsdAgain -> "两次密码不一致"
                else -> "设置成功".also {
                    PasswordUtils.securityIssues = dialogQuestion
                    PasswordUtils.securityAnswer = answer
                    PasswordUtils.password = newPsd
                }
            }
            this.showToast(message)
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }


    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}
