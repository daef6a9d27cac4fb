package com.briletec.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.briletec.utils.asActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

/**
 * Базовый холдер адаптеров, используется только с адаптрами, которые расширяют базовые адаптеры
 */
open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(@LayoutRes resId: Int, parent: ViewGroup): this(LayoutInflater.from(parent.context).inflate(resId, parent, false))

    /** Текущий элемент */
    var item: Any? = null
        private set

    /**
     * Scope холдера, активируется когда холдер связывается с элементом.
     * Рекомендуется использовать его для выполнения корутин, так как эта область
     * отменяется когда холдер отсоединяется от айтема
     */
    var holderScope: CoroutineScope? = null

    /**
     * This is the scope created in activate. deactivate cancels this one, not holderScope.
     */
    var internalScope: CoroutineScope? = null

    /**
     * flag, показывающий, привязан ли холдер к элементу
     */
    var isActive = false
        private set

    /**
     * Холдер готов к повторному использованию
     */
    @CallSuper
    open fun onRecycled() {
        deactivate()
    }

    /**
     * Холдер получил новый элемент
     * Установит [item] текущим и сделает холдер активным
     */
    @CallSuper
    open fun update(item: Any) {
        // item is set before activate, so it is current even when the holder was already active.
        this.item = item
        activate()
    }

    /**
     * Холдер получил набор измененных полей
     * Установит [item] текущим и сделает холдер активным
     */
    @CallSuper
    open fun update(item: Any, payloads: List<Any>) {
        this.item = item
        activate()
    }

    /**
     *  Холдер прикреплен к окну
     */
    open fun onAttach() {
    }

    /**
     *  Холдер откреплен от окна
     */
    open fun onDetach() {
    }

    val context: Context
        get() = itemView.context

    /**
     * Делает холдер активным и по возможности создает [holderScope] для него
     */
    private fun activate() {
        // Rebinding an active holder keeps the existing scope. A new one is made only after
        // onRecycled.
        if (isActive) return

        isActive = true

        // Null when the view's context does not resolve to an AppCompatActivity.
        val lifecycleScope = context
            .asActivity()
            ?.lifecycleScope

        lifecycleScope
            ?.coroutineContext
            .let { activityContext ->
                val scope = MainScope() + SupervisorJob(activityContext?.get(Job))
                internalScope = scope
                // With an activity, the lifecycle context is added on top of MainScope and its
                // elements other than the Job take precedence; the scope's Job is a child of the
                // lifecycle Job. Without one, holderScope is the bare MainScope.
                holderScope = when (activityContext != null) {
                    true -> scope + activityContext.minusKey(Job)
                    false -> scope
                }
            }
    }

    /**
     * Холдер теряет активное значение, используется когда холдер будет готов
     * к повторному использованию.
     */
    private fun deactivate() {
        if (!isActive) return

        isActive = false
        // Only internalScope is cancelled. Both fields are cleared so the next activate builds
        // fresh ones.
        internalScope?.cancel()
        internalScope = null
        holderScope = null
    }
}
