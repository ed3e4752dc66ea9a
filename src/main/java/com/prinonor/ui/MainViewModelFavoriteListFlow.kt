package com.prinonor.ui
