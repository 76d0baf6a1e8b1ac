/*
 * Screen for entering a new password entry. A spinner picks its category, and the save button
 * checks three text fields in turn. If all are filled, it encrypts them and passes one Password to
 * the view model. An information-flow ad is loaded on every resume and destroyed with the
 * activity.
 */
package com.lansadex.module_password.ui

import android.view.View
import android.widget.AdapterView

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.encrypt
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.module_password.R
import com.lansadex.module_password.data.local.Password
import com.lansadex.module_password.data.local.PasswordType
import com.lansadex.module_password.databinding.PsdActivityAddPasswordBinding
import com.lansadex.module_password.ui.viewmodel.PasswordModel
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class AddPasswordActivity :
    BaseActivity<PasswordModel, PsdActivityAddPasswordBinding>(
        PsdActivityAddPasswordBinding::inflate,
        PasswordModel::class.java
    ) {

    override fun initView() {
        // Stays APP until the spinner reports a selection; the listener overwrites it and the save
        // click reads whatever value it holds at that moment.
        var currentType = PasswordType.APP
        val typeStringArray = resources.getStringArray(R.array.psd_password_type)
        LoggerUtils.d(typeStringArray)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Matches on the label text from psd_password_type, so any label not listed here
                // falls to Other; this mapping never yields All.
                currentType = when (typeStringArray[position]) {
                    "APP" -> PasswordType.APP
                    "工作" -> PasswordType.Work
                    "常用" -> PasswordType.Common
                    "卡号" -> PasswordType.Card
                    "门锁" -> PasswordType.Lock
                    "手机" -> PasswordType.Phone
                    "邮箱" -> PasswordType.Email
                    else -> PasswordType.Other
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding.stSave.setOnClickListener {
            val title = binding.etTitle.text.toString()
            val account = binding.etAccount.text.toString()
            val passwordText = binding.etPassword.text.toString()
            // Branches are tried in order, so only the first empty field gets a toast; isBlank
            // also rejects whitespace-only input.
            when {
                title.isBlank() -> {
                    this.showToast("请输入标题")
                }

                account.isBlank() -> {
                    this.showToast("请输入账号")
                }

                passwordText.isBlank() -> {
                    this.showToast("请输入密码")
                }

                else -> {
                    // id keeps its default 0, which Room's autoGenerate replaces with a new key;
                    // title, password and account are encrypted while type is stored as is.
                    val password = Password(
                        title.encrypt(),
                        passwordText.encrypt(),
                        account.encrypt(),
                        currentType
                    )
                    model.addPassword(password)
                }
            }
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
