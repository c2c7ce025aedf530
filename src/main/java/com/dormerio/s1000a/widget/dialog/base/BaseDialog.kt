/*
 * The dialog follows a fixed order. onCreate runs once per instance, on the first show, and
 * inflates and binds the layout, sets it as the content, calls setUpWindow and then onReady.
 * onStart runs on every show and subscribes the bus events into disposable. onStop runs on every
 * close and calls onDisLet with clear rather than dispose, disposable stays usable, so each later
 * show subscribes afresh without piling up subscriptions.
 */
package com.dormerio.s1000a.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.EventBus
import io.reactivex.disposables.CompositeDisposable

/**
 * Dialog over a data-binding layout: the layout ([attachLayoutRes]) is inflated and bound when the
 * dialog is first shown, then [onReady] sets it up. Event-bus subscriptions ([busEvent],
 * [busEvents]) live from each show to the dismiss; so does all other work added to [disposable],
 * which [onDismiss] clears.
 */
abstract class BaseDialog<BINDING : ViewDataBinding>(context: Context) :
    Dialog(context, R.style.Transparent_NoTitle) {

    /**
     * Set in onCreate. Reading it before the first show throws.
     */
    lateinit var binding: BINDING

    /**
     * Only cleared, never disposed, so it stays usable for the next show.
     */
    val disposable = CompositeDisposable()

    /**
     * Subclasses override these. Each Event gives the class to listen for and the method that gets
     * each value.
     */
    open val busEvent: Event<*>? = null
    open val busEvents: ArrayList<Event<*>> = arrayListOf()

    @LayoutRes
    abstract fun attachLayoutRes(): Int

    /**
     * Called once, after the binding exists and before the dialog first shows.
     */
    abstract fun onReady()

    /**
     * Called each time the dialog closes. Clears [disposable], ending the subscriptions made while
     * it showed.
     */
    open fun onDismiss() {
        // A subclass override should call this, or its subscriptions outlive the close.
        disposable.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), attachLayoutRes(), null, false)
        setContentView(binding.root)
        // After setContentView, so the window has its content before it is sized.
        setUpWindow()
        onReady()
    }

    /**
     * Centred, most of the screen wide, over a dimmed screen.
     */
    protected open fun setUpWindow() {
        window?.apply {
            val width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.5f)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show. The previous subscriptions were cleared in onStop, so there are no
        // duplicates.
        registerEventBus()
    }

    override fun onStop() {
        // Clears the subscriptions before the system stop.
        onDismiss()
        super.onStop()
    }

    private fun registerEventBus() {
        busEvent?.let {
            // Each subscription is passed disposable, so onDismiss's clear ends it.
            EventBus.toObservable(it.clazz).subscribeWithDisposable(disposable) { any ->
                it.method(any!!)
            }
        }
        // An event listed both here and in busEvent is subscribed twice and handled twice.
        busEvents.forEach {
            EventBus.toObservable(it.clazz).subscribeWithDisposable(disposable) { any ->
                it.method(any!!)
            }
        }
    }

    /**
     * Short toast from a string resource, shown in the dialog's context.
     */
    fun toast(@StringRes res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }

    fun toast(res: String) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }
}
