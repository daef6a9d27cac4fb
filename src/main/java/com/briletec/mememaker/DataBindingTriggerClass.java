package com.briletec.mememaker;

import androidx.databinding.BindingBuildInfo;

// marker class that triggers data binding code generation
@BindingBuildInfo
public final class DataBindingTriggerClass {
}
