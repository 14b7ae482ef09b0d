/*
 * Stand-in for comedilib and a Comedi board, for machines with neither (see README).
 * Only the functions that the JNI layer calls. The board is wired as a test rig:
 * analog output k to analog input k (the other inputs read 0 V), digital output k
 * to digital input k, and counter k counts the rising edges on digital output k.
 */
#include <stdio.h>
#include <string.h>
#include <comedilib.h>

enum { AI, AO, DI, DO, COUNTER, NSUBDEVICES };
static const int types[] = { COMEDI_SUBD_AI, COMEDI_SUBD_AO, COMEDI_SUBD_DI,
			     COMEDI_SUBD_DO, COMEDI_SUBD_COUNTER };
static const unsigned int channels[] = { 8, 2, 8, 8, 2 };
static const lsampl_t maxdata[] = { 65535, 65535, 1, 1, 0xffffffff };
static comedi_range volts = { -10, 10, UNIT_volt };

struct comedi_t_struct {
    lsampl_t ao[2];
    unsigned int out[8];
    lsampl_t count[2];
};
static comedi_t board;

comedi_t *comedi_open(const char *fn)
{
    if (strcmp(fn, "/dev/comedi0") != 0)
	return NULL;
    board.ao[0] = board.ao[1] = comedi_from_phys(0, &volts, maxdata[AO]);
    return &board;
}

void comedi_perror(const char *s)
{
    fprintf(stderr, "%s: No such device\n", s);
}

int comedi_find_subdevice_by_type(comedi_t *it, int type, unsigned int subd)
{
    for (; subd < NSUBDEVICES; subd++)
	if (types[subd] == type)
	    return subd;
    return -1;
}

int comedi_get_n_channels(comedi_t *it, unsigned int subd)
{
    return subd < NSUBDEVICES ? (int)channels[subd] : -1;
}

static int valid(unsigned int subd, unsigned int k, unsigned int chan)
{
    return subd == k && chan < channels[k];
}

lsampl_t comedi_get_maxdata(comedi_t *it, unsigned int subd, unsigned int chan)
{
    return subd < NSUBDEVICES ? maxdata[subd] : 0;
}

comedi_range *comedi_get_range(comedi_t *it, unsigned int subd, unsigned int chan,
			       unsigned int range)
{
    return (subd == AI || subd == AO) && range == 0 ? &volts : NULL;
}

double comedi_to_phys(lsampl_t data, comedi_range *rng, lsampl_t maxdata)
{
    return rng->min + (rng->max - rng->min) * data / maxdata;
}

lsampl_t comedi_from_phys(double data, comedi_range *rng, lsampl_t maxdata)
{
    double s = (data - rng->min) / (rng->max - rng->min) * maxdata;
    return s <= 0 ? 0 : s >= maxdata ? maxdata : (lsampl_t)(s + 0.5);
}

int comedi_data_read(comedi_t *it, unsigned int subd, unsigned int chan,
		     unsigned int range, unsigned int aref, lsampl_t *data)
{
    if (valid(subd, AI, chan))
	*data = chan < channels[AO] ? it->ao[chan] : comedi_from_phys(0, &volts, maxdata[AI]);
    else if (valid(subd, COUNTER, chan))
	*data = it->count[chan];
    else
	return -1;
    return 1;
}

int comedi_data_write(comedi_t *it, unsigned int subd, unsigned int chan,
		      unsigned int range, unsigned int aref, lsampl_t data)
{
    if (!valid(subd, AO, chan))
	return -1;
    it->ao[chan] = data;
    return 1;
}

int comedi_dio_read(comedi_t *it, unsigned int subd, unsigned int chan, unsigned int *bit)
{
    if (!valid(subd, DI, chan))
	return -1;
    *bit = it->out[chan];
    return 1;
}

int comedi_dio_write(comedi_t *it, unsigned int subd, unsigned int chan, unsigned int bit)
{
    if (!valid(subd, DO, chan))
	return -1;
    if (bit && !it->out[chan] && chan < channels[COUNTER])
	it->count[chan]++;
    it->out[chan] = bit != 0;
    return 1;
}
