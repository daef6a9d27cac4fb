package com.briletec.ui.adapters

/**
 * Интерфейс для адаптера, который поддерживает хедер и футер
 */
interface HeaderFooterAdapter <Header, Footer> {

    /**
     * A null value means no header or footer row is shown.
     */
    var header: Header?
    var footer: Footer?
}
