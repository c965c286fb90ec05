/*
 * Hosts a nested navigation graph and keeps it on the user main screen when UserSession reports a
 * login, or on the sign-in screen otherwise. The check runs on every resume and whenever a signin
 * or signout event arrives on LiveEventBus. Those observers are bound to the view lifecycle, so
 * they stop with the view.
 */
package app.user.ui


import com.garlavio.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.common2.UserSession
import com.garlavio.user.viewmodels.ProfileViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class SignInHostFragment : HiltFragmentBaseSecondary() {
    private val fragmentViewModel: ProfileViewModel by viewModels()

    // 已登录时切换到用户主页，否则切换到登录页
    fun navigateToSignInDestination() {
        // Does nothing unless the fragment is added and is not being removed, detached or hidden.
        if (!isRemoving && !isDetached && !isHidden && isAdded) {
            val nhs = childFragmentManager.findFragmentById(R.id.navHostSignIn) as NavHostFragment
            if (nhs.isDetached) return

            val signInId = R.id.signInFragmentCn
            val destinationId = if (UserSession.isLoggedIn()) R.id.userMainFragment else signInId

            val currentDestId = nhs.findNavController().currentDestination?.id
            // Returning early keeps a repeated event from navigating to the screen already shown.
            // For example, a signin event while userMainFragment is current stops here.
            if (destinationId == currentDestId) return

            nhs.findNavController()?.navigate(if (UserSession.isLoggedIn()) R.id.userMainFragment else signInId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentSignInBinding.inflate(inflater, container, false).root

    override fun onResume() {
        super.onResume()
        // The login state is checked again each time the fragment resumes.
        navigateToSignInDestination()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both events trigger the same re-check, and their payload is ignored.
        LiveEventBus.get<Any>("signin").observe(viewLifecycleOwner) {
            navigateToSignInDestination()
        }
        LiveEventBus.get<Any>("signout").observe(viewLifecycleOwner) {
            navigateToSignInDestination()
        }
    }

}
