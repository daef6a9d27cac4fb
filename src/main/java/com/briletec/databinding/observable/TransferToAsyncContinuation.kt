package com.briletec.databinding.observable
