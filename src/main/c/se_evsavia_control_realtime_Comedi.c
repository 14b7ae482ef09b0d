/*
 * JNI layer of se.evsavia.control.realtime.Comedi, on comedilib.
 * The header is made from Comedi.java by javac -h during the build.
 */
#include <comedilib.h>
#include "se_evsavia_control_realtime_Comedi.h"

#define MAXCHANNELS 256
enum { AI, AO, DI, DO, COUNTER, NSUBDEVICES };

static comedi_t *dev;
static int subdevice[] = { -1, -1, -1, -1, -1 };
static char opened[NSUBDEVICES][MAXCHANNELS];

JNIEXPORT void JNICALL Java_se_evsavia_control_realtime_Comedi_Init(JNIEnv *env, jclass c)
{
    static const int types[] = { COMEDI_SUBD_AI, COMEDI_SUBD_AO, COMEDI_SUBD_DI,
				 COMEDI_SUBD_DO, COMEDI_SUBD_COUNTER };
    dev = comedi_open("/dev/comedi0");
    if (dev == NULL) {
	comedi_perror("/dev/comedi0");
	return;
    }
    for (int k = 0; k < NSUBDEVICES; k++)
	subdevice[k] = comedi_find_subdevice_by_type(dev, types[k], 0);
}

/* A channel opens when the board has it and it is not open already. */
static jboolean openChannel(int k, jint channel)
{
    if (dev == NULL || subdevice[k] < 0 || channel < 0 || channel >= MAXCHANNELS
	|| channel >= comedi_get_n_channels(dev, subdevice[k]) || opened[k][channel])
	return JNI_FALSE;
    opened[k][channel] = 1;
    return JNI_TRUE;
}

#define CHANNEL(name, k)						\
JNIEXPORT jboolean JNICALL Java_se_evsavia_control_realtime_Comedi_##name##Open \
    (JNIEnv *env, jclass c, jint channel) { return openChannel(k, channel); } \
JNIEXPORT void JNICALL Java_se_evsavia_control_realtime_Comedi_##name##Close \
    (JNIEnv *env, jclass c, jint channel)				\
{ if (channel >= 0 && channel < MAXCHANNELS) opened[k][channel] = 0; }

CHANNEL(analogIn, AI)
CHANNEL(analogOut, AO)
CHANNEL(digitalIn, DI)
CHANNEL(digitalOut, DO)
CHANNEL(encoderIn, COUNTER)

JNIEXPORT jdouble JNICALL Java_se_evsavia_control_realtime_Comedi_analogIn
    (JNIEnv *env, jclass c, jint channel)
{
    lsampl_t data = 0;
    comedi_data_read(dev, subdevice[AI], channel, 0, AREF_GROUND, &data);
    return comedi_to_phys(data, comedi_get_range(dev, subdevice[AI], channel, 0),
			  comedi_get_maxdata(dev, subdevice[AI], channel));
}

JNIEXPORT void JNICALL Java_se_evsavia_control_realtime_Comedi_analogOut
    (JNIEnv *env, jclass c, jint channel, jdouble x)
{
    lsampl_t data = comedi_from_phys(x, comedi_get_range(dev, subdevice[AO], channel, 0),
				     comedi_get_maxdata(dev, subdevice[AO], channel));
    comedi_data_write(dev, subdevice[AO], channel, 0, AREF_GROUND, data);
}

JNIEXPORT jboolean JNICALL Java_se_evsavia_control_realtime_Comedi_digitalIn
    (JNIEnv *env, jclass c, jint channel)
{
    unsigned int bit = 0;
    comedi_dio_read(dev, subdevice[DI], channel, &bit);
    return bit ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_se_evsavia_control_realtime_Comedi_digitalOut
    (JNIEnv *env, jclass c, jint channel, jboolean x)
{
    comedi_dio_write(dev, subdevice[DO], channel, x ? 1 : 0);
}

JNIEXPORT jlong JNICALL Java_se_evsavia_control_realtime_Comedi_encoderIn
    (JNIEnv *env, jclass c, jint channel)
{
    lsampl_t data = 0;
    comedi_data_read(dev, subdevice[COUNTER], channel, 0, 0, &data);
    return data;
}
