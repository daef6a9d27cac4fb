package com.briletec.utils
