package com.garvarel.app.model

suspend fun AppointmentComplainViewModel.submitComplaint(
        param: HashMap<String, Any>
    ) = kotlinx.coroutines.coroutineScope {
        // Returns the complaint response; failures propagate to the caller uncaught.
        api.submitComplaint(param = param)
    }
