/*
 * Builds one Koin module that tells Koin how to construct each screen's view model.
 * getViewmodelModule declares 26 viewModel entries. Of these, 22 construct their class inline from
 * four get() calls, and 4 (AboutUs, ContactUs, SearchHome, Suggest) hand construction to a
 * separate definition object. Koin resolves each get() by the constructor parameter's type when a
 * screen first asks, so every needed type must be declared in another loaded module. Definitions
 * are keyed by class alone, so a navigator type argument does not make two entries distinct.
 */
package com.hello.callerid.di.modules

import com.hello.callerid.ui.aboutApp.AboutUsNavigator
import com.hello.callerid.ui.aboutApp.AboutUsViewModel
import com.hello.callerid.ui.banner.BannerNavigator
import com.hello.callerid.ui.banner.BannerViewModel
import com.hello.callerid.ui.businessAccount.BusinessAccountNavigator
import com.hello.callerid.ui.businessAccount.BusinessAccountViewModel
import com.hello.callerid.ui.businessTypes.BusinessTypesNavigator
import com.hello.callerid.ui.businessTypes.BusinessTypesViewModel
import com.hello.callerid.ui.contactCallHistory.CallHistoryNavigator
import com.hello.callerid.ui.contactCallHistory.CallHistoryViewModel
import com.hello.callerid.ui.contactDetails.ContactDetailsViewModel
import com.hello.callerid.ui.contactDetails.items.ContactDetailsNavigator
import com.hello.callerid.ui.contactUs.ContactUsNavigator
import com.hello.callerid.ui.contactUs.ContactUsViewModel
import com.hello.callerid.ui.editProfile.EditProfileNavigator
import com.hello.callerid.ui.editProfile.EditProfileViewModel
import com.hello.callerid.ui.faq.FaqNavigator
import com.hello.callerid.ui.faq.FaqViewModel
import com.hello.callerid.ui.hideNumber.HideNumberNavigator
import com.hello.callerid.ui.hideNumber.HideNumberViewModel
import com.hello.callerid.ui.home.fragments.history.HistoryNavigator
import com.hello.callerid.ui.home.fragments.history.HistoryViewModel
import com.hello.callerid.ui.home.fragments.premium.PremiumNavigator
import com.hello.callerid.ui.home.fragments.premium.PremiumViewModel
import com.hello.callerid.ui.home.fragments.search.SearchHomeNavigator
import com.hello.callerid.ui.home.fragments.search.SearchHomeViewModel
import com.hello.callerid.ui.home.fragments.settings.SettingsNavigator
import com.hello.callerid.ui.home.fragments.settings.SettingsViewModel
import com.hello.callerid.ui.intro.IntroNavigator
import com.hello.callerid.ui.intro.IntroViewModel
import com.hello.callerid.ui.login.LoginNavigator
import com.hello.callerid.ui.login.LoginViewModel
import com.hello.callerid.ui.mytags.MyTagsNavigator
import com.hello.callerid.ui.mytags.MyTagsViewModel
import com.hello.callerid.ui.privacyPolicy.PrivacyPolicyNavigator
import com.hello.callerid.ui.privacyPolicy.PrivacyPolicyViewModel
import com.hello.callerid.ui.profissions.ProfessionsNavigator
import com.hello.callerid.ui.profissions.ProfessionsViewModel
import com.hello.callerid.ui.search.SearchNavigator
import com.hello.callerid.ui.search.SearchViewModel
import com.hello.callerid.ui.search.dialogs.action.ActionNavigator
import com.hello.callerid.ui.search.dialogs.action.ActionViewModel
import com.hello.callerid.ui.signup.SignUpNavigator
import com.hello.callerid.ui.signup.SignUpViewModel
import com.hello.callerid.ui.suggest.SuggestNavigator
import com.hello.callerid.ui.suggest.SuggestViewModel
import com.hello.callerid.ui.termsAndConditions.TermsAndConditionsNavigator
import com.hello.callerid.ui.termsAndConditions.TermsAndConditionsViewModel
import com.hello.callerid.ui.verify.VerifyNavigator
import com.hello.callerid.ui.verify.VerifyViewModel
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginNavigator
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every view model a screen asks Koin for. Each gets DataManager, ServicesApi, SchedulerProvider
 * and its own CompositeDisposable.
 */
object ViewModelModule {
    /**
     * Each call returns a new Module. A screen's by viewModel() succeeds only after such a module
     * is loaded into Koin.
     */
    fun getViewmodelModule(): Module = module {
        // AboutUsViewModel is built by AboutUsViewModelDefinition instead of an inline lambda.
        viewModel(definition = AboutUsViewModelDefinition)
        // Each get() is resolved on its own by the type the constructor expects at that position.
        // A type missing from Koin surfaces only when this view model is first requested.
        viewModel { ActionViewModel<ActionNavigator>(get(), get(), get(), get()) }
        viewModel { BannerViewModel<BannerNavigator>(get(), get(), get(), get()) }
        viewModel { BusinessAccountViewModel<BusinessAccountNavigator>(get(), get(), get(), get()) }
        viewModel { BusinessTypesViewModel<BusinessTypesNavigator>(get(), get(), get(), get()) }
        viewModel { CallHistoryViewModel<CallHistoryNavigator>(get(), get(), get(), get()) }
        viewModel { ContactDetailsViewModel<ContactDetailsNavigator>(get(), get(), get(), get()) }
        viewModel(definition = ContactUsViewModelDefinition)
        viewModel { EditProfileViewModel<EditProfileNavigator>(get(), get(), get(), get()) }
        viewModel { FaqViewModel<FaqNavigator>(get(), get(), get(), get()) }
        viewModel { HideNumberViewModel<HideNumberNavigator>(get(), get(), get(), get()) }
        viewModel { HistoryViewModel<HistoryNavigator>(get(), get(), get(), get()) }
        viewModel { IntroViewModel<IntroNavigator>(get(), get(), get(), get()) }
        viewModel { LoginViewModel<LoginNavigator>(get(), get(), get(), get()) }
        viewModel { MyTagsViewModel<MyTagsNavigator>(get(), get(), get(), get()) }
        viewModel { PremiumViewModel<PremiumNavigator>(get(), get(), get(), get()) }
        viewModel { PrivacyPolicyViewModel<PrivacyPolicyNavigator>(get(), get(), get(), get()) }
        viewModel { ProfessionsViewModel<ProfessionsNavigator>(get(), get(), get(), get()) }
        // SearchViewModel from ui.search and SearchHomeViewModel from ui.home.fragments.search are
        // separate classes with separate definitions.
        viewModel { SearchViewModel<SearchNavigator>(get(), get(), get(), get()) }
        viewModel(definition = SearchHomeViewModelDefinition)
        viewModel { SettingsViewModel<SettingsNavigator>(get(), get(), get(), get()) }
        viewModel { SignUpViewModel<SignUpNavigator>(get(), get(), get(), get()) }
        // SuggestViewModel, like AboutUs, ContactUs and SearchHome, takes its construction from a
        // definition object rather than four inline get() calls.
        viewModel(definition = SuggestViewModelDefinition)
        viewModel { TermsAndConditionsViewModel<TermsAndConditionsNavigator>(get(), get(), get(), get()) }
        viewModel { VerifyViewModel<VerifyNavigator>(get(), get(), get(), get()) }
        // Koin creates one instance per ViewModelStore, so an activity keeps its view model across
        // recreation while another screen gets its own.
        viewModel { WhatsAppLoginViewModel<WhatsAppLoginNavigator>(get(), get(), get(), get()) }
    }
}
