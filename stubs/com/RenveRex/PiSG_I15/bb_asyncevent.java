// Stand-in for the engine's asynchronous event module: nothing in the program starts an
// asynchronous operation, so there is nothing to dispatch.
package com.RenveRex.PiSG_I15;

class bb_asyncevent{
	static int g_UpdateAsyncEvents(){
		return 0;
	}
}
