package app.community

import androidx.lifecycle.viewModelScope
import com.garlavio.community.viewmodels.CommunityViewModel
import community.bannerTopic
import community.sendCallback
import kotlinx.coroutines.launch

/** Loads the banners and topics together; the pair arrives through groupsLiveData. */
fun CommunityViewModel.groups() {
    viewModelScope.launch { bannerTopic(this@groups) }
}

/** Asks whether there are unread notifications; the callback shows or hides the bell's dot. */
fun CommunityViewModel.getUnreadCount(callback: NotifyDotObserver) {
    viewModelScope.launch { sendCallback(callback, this@getUnreadCount) }
}
