/*
 * Fills the home screen: greeting and push token come through HomeViewModel's LiveData, the
 * network text is read once when the view is created, and ItemViewModel's orders feed an
 * OrderItemAdapter. Observers use viewLifecycleOwner, so they stop when the view is destroyed even
 * if the fragment remains.
 */
package ccsi.push.ui.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ccsi.push.R
import ccsi.push.app.retorfit.coroutines.utils.Status
import ccsi.push.ui.base.ViewModelFactory
import ccsi.push.ui.home.adapter.OrderItemAdapter
import ccsi.push.ui.home.viewmodel.HomeViewModel
import ccsi.push.ui.home.viewmodel.ItemViewModel
import ccsi.push.utils.network.NetworkUtils

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Home screen: the push token, the network state and the orders from the backend.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // HomeViewModel comes from the default factory, while ItemViewModel needs ViewModelFactory
        // for its repository; both are scoped to this fragment.
        val homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        val itemViewModel = ViewModelProvider(this, ViewModelFactory()).get(ItemViewModel::class.java)

        homeViewModel.text.observe(viewLifecycleOwner) { view.requireViewById<TextView>(R.id.homeText).text = it }
        homeViewModel.token.observe(viewLifecycleOwner) { view.requireViewById<TextView>(R.id.tokenText).text = it }
        // The token is set only on success; on failure tokenText keeps the text it had.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) homeViewModel.setToken(task.result)
        }
        // Read once, so the text does not follow network changes while the screen is shown.
        view.requireViewById<TextView>(R.id.networkText).text = NetworkUtils().getNetworkTextInfo(requireContext())

        val adapter = OrderItemAdapter(arrayListOf())
        view.requireViewById<RecyclerView>(R.id.ordersRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        itemViewModel.getOrders().observe(viewLifecycleOwner) {
            // LOADING changes nothing on screen; ERROR shows the call's message as a long toast.
            when (it.status) {
                Status.SUCCESS -> {
                    adapter.addOrders(it.data!!.result)
                    adapter.notifyDataSetChanged()
                }
                Status.ERROR -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                Status.LOADING -> Unit
            }
        }
    }
}
